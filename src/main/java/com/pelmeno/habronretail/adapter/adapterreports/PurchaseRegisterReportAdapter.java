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
import com.pelmeno.habronretail.db.models.PurchaseRegisterReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

/**
 * Shows one purchase register bill per row. Index 0 is the title row, drawn bold in dark gray; the
 * screens add a total row (Party "Total") after the bills. The fast scroller's bubble shows the
 * party of the row.
 */
public class PurchaseRegisterReportAdapter extends RecyclerView.Adapter<PurchaseRegisterReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    private List<PurchaseRegisterReportModel> mPurchaseRegisterReportModels;
    Activity mActivity;

    public PurchaseRegisterReportAdapter(Activity activity, List<PurchaseRegisterReportModel> purchaseRegisterReportModels) {
        mActivity = activity;
        mPurchaseRegisterReportModels = purchaseRegisterReportModels;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView[] columns;
        LinearLayout linearLayoutPurchaseRegister;

        public ViewHolder(View view) {
            super(view);
            linearLayoutPurchaseRegister = view.findViewById(R.id.linearLayoutPurchaseRegisterAdapter_Id);
            columns = new TextView[]{view.findViewById(R.id.textViewType_Id), view.findViewById(R.id.textViewSerial_Id),
                    view.findViewById(R.id.textViewSrNo_Id), view.findViewById(R.id.textViewEntryDate_Id), view.findViewById(R.id.textViewBillDate_Id),
                    view.findViewById(R.id.textViewBillNo_Id), view.findViewById(R.id.textViewMainAccount_Id), view.findViewById(R.id.textViewPartyCd_Id),
                    view.findViewById(R.id.textViewParty_Id), view.findViewById(R.id.textViewMode_Id), view.findViewById(R.id.textViewQty_Id),
                    view.findViewById(R.id.textViewBillAmt_Id)};
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase_register_report, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseRegisterReportModel model = mPurchaseRegisterReportModels.get(position);
        String[] values = {model.getTypt(), model.getSerial(), model.getSrNo(), model.getEntryDate(), model.getBillDate(), model.getBillNo(),
                model.getMainAccount(), model.getPartyCd(), model.getParty(), model.getMode(), model.getQty(), model.getBillAmt()};
        boolean bold = position == 0 || "Total".equals(model.getParty());
        for (int i = 0; i < values.length; i++) {
            holder.columns[i].setText(values[i] != null ? values[i] : "");
            holder.columns[i].setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            holder.columns[i].setTextColor(ContextCompat.getColor(mActivity, position == 0 ? R.color.colorDarkGray : R.color.colorBlack));
        }
        holder.linearLayoutPurchaseRegister.setBackgroundColor(ContextCompat.getColor(mActivity, position % 2 == 1 ? R.color.colorOliveLightS : R.color.colorWhite));
    }

    @Override
    public int getItemCount() {
        return mPurchaseRegisterReportModels.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        String party = mPurchaseRegisterReportModels.get(pos).getParty();
        return party != null && !party.isEmpty() ? party.substring(0, 1) : "";
    }
}
