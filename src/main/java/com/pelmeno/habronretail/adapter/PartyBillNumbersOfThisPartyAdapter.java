/*
 * Lists the bills of one party, with bill number, age, bill date, entry date, amount and status,
 * each in its own text view. A field that is null shows as an empty string. Tapping a row sends
 * that row's bill number to the hosting activity through RefreshListenerForPartybillNo. The
 * constructor casts the activity to that interface, so the host must implement it.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ShowMePartyBillNumbersOfThisPartyModel;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerForPartybillNo;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class PartyBillNumbersOfThisPartyAdapter extends RecyclerView.Adapter<PartyBillNumbersOfThisPartyAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Set only by a row click, to the position that was tapped.
     */
    int mPosition;
    private List<ShowMePartyBillNumbersOfThisPartyModel> mShowMePartyBillNumbersOfThisPartyModels;
    RefreshListenerForPartybillNo refreshListenerForPartybillNo;

    public PartyBillNumbersOfThisPartyAdapter(Activity mActivity, List<ShowMePartyBillNumbersOfThisPartyModel> showMePartyBillNumbersOfThisParty) {
        this.mShowMePartyBillNumbersOfThisPartyModels = showMePartyBillNumbersOfThisParty;
        this.mActivity = mActivity;
        // Throws ClassCastException here if the activity does not implement the refresh listener.
        this.refreshListenerForPartybillNo = (RefreshListenerForPartybillNo) this.mActivity;

        // Installs a new process-wide default uncaught exception handler each time the adapter is
        // built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_of_show_party_bills, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // If the list is null, nothing is set and the holder keeps whatever it showed before.
            if (mShowMePartyBillNumbersOfThisPartyModels != null) {
                // Each field is checked on its own so that one missing value blanks only its text
                // view. Without the else branches, a recycled holder would keep the previous row's
                // text.
                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getPartyBillNumber() != null) {
                    holder.textViewPartyBillNo.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getPartyBillNumber());
                } else {
                    holder.textViewPartyBillNo.setText("");
                }

                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getAge() != null) {
                    holder.textViewPartyAge.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getAge());
                } else {
                    holder.textViewPartyAge.setText("");
                }

                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getPartyBillDate() != null) {
                    holder.textViewPartyBillDate.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getPartyBillDate());
                } else {
                    holder.textViewPartyBillDate.setText("");
                }

                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getEntryDate() != null) {
                    holder.textViewEntryDt.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getEntryDate());
                } else {
                    holder.textViewEntryDt.setText("");
                }

                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getBillAmount() != null) {
                    holder.textViewPartyAmount.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getBillAmount());
                } else {
                    holder.textViewPartyAmount.setText("");
                }

                if (mShowMePartyBillNumbersOfThisPartyModels.get(position).getStatus() != null) {
                    holder.textViewStatus.setText(mShowMePartyBillNumbersOfThisPartyModels.get(position).getStatus());
                } else {
                    holder.textViewStatus.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mShowMePartyBillNumbersOfThisPartyModels.size();
    }

    /**
     * Holds the six text views of one bill row and handles taps on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewPartyBillNo,
                textViewPartyAge,
                textViewPartyBillDate,
                textViewEntryDt,
                textViewPartyAmount,
                textViewStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            textViewPartyBillNo = itemView.findViewById(R.id.textViewPartyBillNo_Id);
            textViewPartyAge = itemView.findViewById(R.id.textViewPartyAge_Id);
            textViewPartyBillDate = itemView.findViewById(R.id.textViewPartyBillDate_Id);
            textViewEntryDt = itemView.findViewById(R.id.textViewEntryDt_Id);
            textViewPartyAmount = itemView.findViewById(R.id.textViewPartyAmount_Id);
            textViewStatus = itemView.findViewById(R.id.textViewStatus_Id);
        }

        @Override
        public void onClick(View view) {
            // Takes the position in the RecyclerView's full adapter at tap time rather than at
            // bind time, so it stays correct after rows change.
            int clickedPosition = getAbsoluteAdapterPosition();
            mPosition = clickedPosition;
            // The bill number is passed as stored and can be null.
            refreshListenerForPartybillNo.onRefreshListenerForPartybillNo(mShowMePartyBillNumbersOfThisPartyModels.get(mPosition).getPartyBillNumber());
        }
    }
}
